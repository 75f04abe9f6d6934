package com.bravero.malldeliver.bean;

/**
 * 流水，由我的流水界面使用，本部分不读取其字段
 */
public class Bill {
}
