/*
 * Wraps a list response: results holds a count and rows holds the CheckOrderBean records. Nothing
 * here keeps results equal to rows.size(), and rows stays null until setRows is called.
 */
package com.share.kouxiaoer.model;

import java.util.ArrayList;

public class CheckOrderEntity
{
    private int results;
    private ArrayList<CheckOrderBean> rows;
    
    public int getResults()
    {
        return results;
    }
    
    public void setResults(int results)
    {
        this.results = results;
    }
    
    public ArrayList<CheckOrderBean> getRows()
    {
        return rows;
    }
    
    public void setRows(ArrayList<CheckOrderBean> rows)
    {
        this.rows = rows;
    }
    
}
