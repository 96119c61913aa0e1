/* Stand-in for JDAddressSelector's OnAddressSelectedListener (not served by any registry). */
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Nation;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * 选择完成的回调；没有选到的级别为 null。
 */
public interface OnAddressSelectedListener {

    void onAddressSelected(Nation nation, Province province, City city, County county, Street street);
}
