/* Stand-in for JDAddressSelector's model.City (not served by any registry): one 市 entry, id and name. */
package chihane.jdaddressselector.model;

/**
 * 地址选择器的一项（市）：id 是这一项的编号，name 用来显示。
 */
public class City {

    public int id;
    public String name;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
