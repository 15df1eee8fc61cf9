/*
 * Holds one string, mVoiceSpeak, taken from the constructor and replaceable through its setter. No
 * other data travels with it.
 */
package com.solvivo.shopping.event;

public class PackageRemoveEvent {
    public String getmVoiceSpeak() {
        return mVoiceSpeak;
    }

    public void setmVoiceSpeak(String mVoiceSpeak) {
        this.mVoiceSpeak = mVoiceSpeak;
    }

    private String mVoiceSpeak;

    public PackageRemoveEvent(String voiceSpeak) {
        mVoiceSpeak = voiceSpeak;
    }
}
