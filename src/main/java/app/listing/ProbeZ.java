package app.listing;
public class ProbeZ extends MemoryListView { public ProbeZ(){super(null);} public void flushCache(){} public void updateRows(){} public void reindexItems(){} public void setPageStart(int i){} public void clear(){}
}
