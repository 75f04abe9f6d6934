package com.bravero.malldeliver.mvp.base;

/**
 * Presenter的基类
 */
public interface BasePresenter {}
