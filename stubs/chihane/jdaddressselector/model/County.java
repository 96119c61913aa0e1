/* Stand-in for JDAddressSelector's model.County (not served by any registry): one 区县 entry, id and name. */
package chihane.jdaddressselector.model;

/**
 * 地址选择器的一项（区县）：id 是这一项的编号，name 用来显示。
 */
public class County {

    public int id;
    public String name;

    public County(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
