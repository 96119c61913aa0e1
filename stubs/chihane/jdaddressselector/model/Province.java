/* Stand-in for JDAddressSelector's model.Province (not served by any registry): one 省 entry, id and name. */
package chihane.jdaddressselector.model;

/**
 * 地址选择器的一项（省）：id 是这一项的编号，name 用来显示。
 */
public class Province {

    public int id;
    public String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
