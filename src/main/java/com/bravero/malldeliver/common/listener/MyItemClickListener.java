/*
 * Single callback reporting which list position was clicked, as an int index.
 */
package com.bravero.malldeliver.common.listener;

public interface MyItemClickListener {

    void onItemClick(int position);
}
