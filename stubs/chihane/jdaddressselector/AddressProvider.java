/* Stand-in for JDAddressSelector's AddressProvider (not served by any registry): the data source of BottomDialog. */
package chihane.jdaddressselector;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Nation;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * 逐级提供地址数据：国家 → 省 → 市 → 区县 → 街道。
 * 每一级通过 AddressReceiver.send 交回列表（可以异步）；空列表表示没有下一级，null 表示加载失败。
 */
public interface AddressProvider {

    void provideNation(AddressReceiver<Nation> addressReceiver);

    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(int provinceId, AddressReceiver<City> addressReceiver);

    void provideCountiesWith(int cityId, AddressReceiver<County> addressReceiver);

    void provideStreetsWith(int countyId, AddressReceiver<Street> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
