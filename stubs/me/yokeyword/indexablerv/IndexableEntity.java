// Stand-in for the IndexableRecyclerView library's IndexableEntity (not served): an item that
// names the field it is indexed by and receives that field's pinyin.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
