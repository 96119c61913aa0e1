/* Stand-in for JDAddressSelector's model.Nation (not served by any registry): one 国家 entry, id and name. */
package chihane.jdaddressselector.model;

/**
 * 地址选择器的一项（国家）：id 是这一项的编号，name 用来显示。
 */
public class Nation {

    public int id;
    public String name;

    public Nation(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
