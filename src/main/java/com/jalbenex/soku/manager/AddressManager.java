/*
 * Feeds the cascading address selector's AddressProvider contract with data for each level.
 * Nations come from a fixed local list. Provinces, cities, counties and streets are each fetched
 * with their own VGetAddressModel request, keyed by the parent id the selector passes in. Every
 * network level follows the same path: it parses the JSON with Gson into GetLocationEntity and
 * maps each entry's id and name onto the selector's model type. It then sends that list to the
 * receiver. Each level sends null instead when the info code is not the expected one, when parsing
 * throws, or when the request fails, so the receiver always gets exactly one send per call.
 */
package com.jalbenex.soku.manager;

import android.content.Context;

import chihane.jdaddressselector.AddressProvider;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Nation;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.google.gson.Gson;
import com.jalbenex.soku.entity.GetLocationEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.model.VGetAddressModel;
import com.jalbenex.soku.util.LogUtil;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressManager implements AddressProvider {

    /**
     * Initialises DBFlow's FlowManager with the application context rather than the given context,
     * so no Activity is held. This runs again on every construction.
     */
    public AddressManager(Context context) {
        FlowManager.init(new FlowConfig.Builder(context.getApplicationContext()).build());
    }

    @Override
    public void provideNation(AddressReceiver<Nation> addressReceiver) {
        // Two fixed nations with ids 0 and 1 are sent synchronously, with no request. The names
        // are kept exactly as written.
        List<Nation> list = new ArrayList<>();
        list.add(new Nation(0, "新西兰"));
        list.add(new Nation(1, "中国"));
        addressReceiver.send(list);
    }

    @Override
    public void provideProvinces(final AddressReceiver<Province> addressReceiver) {
        // Provinces have no parent, so 0 is passed where the other levels pass their parent id.
        VGetAddressModel getAddressModel = new VGetAddressModel();
        getAddressModel.netRequets(0, 0, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject object, int interfaceId) {
                // Logs the raw response before any parsing, so even responses that later fail to
                // parse appear in the log.
                LogUtil.showLog("netproice", object.toString());
                try {
                    // getInt throws JSONException when "info" is missing or not numeric. The catch
                    // below turns that into a null send.
                    int info = object.getInt("info");
                    // 14904 is the only info value accepted as a successful lookup. Any other code
                    // sends null, not an empty list.
                    if (info == 14904) {

                        Gson gson = new Gson();
                        GetLocationEntity getLocationEntity = gson.fromJson(object.toString(), GetLocationEntity.class);
                        // The entries sit under data.data. If either level is null, the for-each
                        // throws a NullPointerException, which the catch turns into a null send.
                        List<GetLocationEntity.DataBeanX.DataBean> list = getLocationEntity.getData().getData();
                        List<Province> provinceList = new ArrayList<>();
                        for (GetLocationEntity.DataBeanX.DataBean dataBean : list) {
                            Province province = new Province(dataBean.getId(), dataBean.getName());
                            provinceList.add(province);
                        }
                        // An empty entry list gives an empty province list here, which differs
                        // from the null sent on errors.
                        addressReceiver.send(provinceList);
                    } else {
                        addressReceiver.send(null);
                    }
                } catch (Exception e) {
                    // Any exception during parsing or mapping ends with null, so the selector is
                    // never left waiting.
                    addressReceiver.send(null);
                }
            }

            @Override
            public void failure(int interfaceId) {
                addressReceiver.send(null);
            }
        });
    }

    @Override
    public void provideCitiesWith(int provinceId, final AddressReceiver<City> addressReceiver) {
        VGetAddressModel getAddressModel = new VGetAddressModel();
        getAddressModel.netRequets(0, provinceId, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject object, int interfaceId) {
                try {
                    int info = object.getInt("info");
                    // Uses the same success code as every other level. Anything else yields null.
                    if (info == 14904) {

                        Gson gson = new Gson();
                        GetLocationEntity getLocationEntity = gson.fromJson(object.toString(), GetLocationEntity.class);
                        List<GetLocationEntity.DataBeanX.DataBean> list = getLocationEntity.getData().getData();
                        List<City> cityList = new ArrayList<>();
                        for (GetLocationEntity.DataBeanX.DataBean dataBean : list) {
                            City city = new City(dataBean.getId(), dataBean.getName());
                            cityList.add(city);
                        }
                        addressReceiver.send(cityList);
                    } else {
                        addressReceiver.send(null);
                    }
                } catch (Exception e) {
                    // Parsing or mapping failures collapse into a null send, the same as a request
                    // failure.
                    addressReceiver.send(null);
                }
            }

            @Override
            public void failure(int interfaceId) {
                addressReceiver.send(null);
            }
        });
    }

    @Override
    public void provideCountiesWith(int citiesId, final AddressReceiver<County> addressReceiver) {
        VGetAddressModel getAddressModel = new VGetAddressModel();
        getAddressModel.netRequets(0, citiesId, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject object, int interfaceId) {
                try {
                    int info = object.getInt("info");
                    // Only 14904 produces a county list. Other codes send null.
                    if (info == 14904) {
                        Gson gson = new Gson();
                        GetLocationEntity getLocationEntity = gson.fromJson(object.toString(), GetLocationEntity.class);
                        List<GetLocationEntity.DataBeanX.DataBean> list = getLocationEntity.getData().getData();
                        List<County> countyList = new ArrayList<>();
                        for (GetLocationEntity.DataBeanX.DataBean dataBean : list) {
                            County county = new County(dataBean.getId(), dataBean.getName());
                            countyList.add(county);
                        }
                        addressReceiver.send(countyList);
                    } else {
                        addressReceiver.send(null);
                    }
                } catch (Exception e) {
                    // Exceptions from getInt, Gson or a null nested list all end here as a null
                    // send.
                    addressReceiver.send(null);
                }
            }

            @Override
            public void failure(int interfaceId) {
                addressReceiver.send(null);
            }
        });
    }

    @Override
    public void provideStreetsWith(int countyId, final AddressReceiver<Street> addressReceiver) {
        VGetAddressModel getAddressModel = new VGetAddressModel();
        getAddressModel.netRequets(0, countyId, new IOtherResultCallBack() {
            @Override
            public void success(JSONObject object, int interfaceId) {
                try {
                    int info = object.getInt("info");
                    // Only the success code yields streets. Any other info value makes the
                    // receiver get null.
                    if (info == 14904) {
                        Gson gson = new Gson();
                        GetLocationEntity getLocationEntity = gson.fromJson(object.toString(), GetLocationEntity.class);
                        List<GetLocationEntity.DataBeanX.DataBean> list = getLocationEntity.getData().getData();
                        List<Street> streetList = new ArrayList<>();
                        for (GetLocationEntity.DataBeanX.DataBean dataBean : list) {
                            Street street = new Street(dataBean.getId(), dataBean.getName());
                            streetList.add(street);
                        }
                        addressReceiver.send(streetList);
                    } else {
                        addressReceiver.send(null);
                    }
                } catch (Exception e) {
                    // Any failure while reading the street data results in null.
                    addressReceiver.send(null);
                }
            }

            @Override
            public void failure(int interfaceId) {
                addressReceiver.send(null);
            }
        });
    }
}
