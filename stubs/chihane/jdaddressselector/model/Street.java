/* Stand-in for JDAddressSelector's model.Street (not served by any registry): one 街道 entry, id and name. */
package chihane.jdaddressselector.model;

/**
 * 地址选择器的一项（街道）：id 是这一项的编号，name 用来显示。
 */
public class Street {

    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
