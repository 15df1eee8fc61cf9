package com.solvivo.shopping.base;

/**
 * BaseActivity for screens without a presenter; createPresenter returns null there.
 */
public abstract class BaseDemoActivity extends BaseActivity<BasePresenter> {
}
