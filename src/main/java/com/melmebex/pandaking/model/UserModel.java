/*
 * Stores one user's profile in public mutable fields, plus a session and an address that are kept
 * private behind getters and setters. Every String field and the address start non-null, so a
 * default-built object can be read without null checks. The twelve-argument constructor copies its
 * arguments as given, so passing null replaces those non-null defaults. The nested AddressBean
 * groups a province, a city and a district, each a name and code pair.
 */
package com.melmebex.pandaking.model;

public class UserModel extends BaseModel {


    public int level;
    /**
     * 用户Id
     */
    public String id = "";
    /**
     * 昵称
     */
    public String nickname = "";
    /**
     * QQ号
     */
    public String qq = "";
    /**
     * 微信号
     */
    public String weChat = "";
    /**
     * 个性签名
     */
    public String signature = "";
    /**
     * 性别
     */
    public String gender = "";
    /**
     * 手机号
     */
    public String cellphone = "";
    /**
     * 竹子
     */
    public int bamboo;
    /**
     * 金币
     */
    public int gold;
    /**
     * 头像
     */
    public String avatar = "";
    /**
     * 年龄
     */
    public int age = 0;
    /**
     * 用户类型
     */
    public int type;

    /**
     * Starts null, and no constructor sets it; only setSessionModel gives it a value, so
     * getSessionModel can return null.
     */
    private SessionModel session;

    public SessionModel getSessionModel() {
        return session;
    }

    public void setSessionModel(SessionModel sessionModel) {
        this.session = sessionModel;
    }



    public boolean enable;

    public String registerTime = "";

    private AddressBean address = new AddressBean();



    public UserModel() {
    }


    /**
     * Leaves level, bamboo, gold and type at 0 and the session at null, because none of them are
     * parameters.
     */
    public UserModel(String id, String nickname, String cellphone, String gender,
                     int age, String qq, String weChat, String signature,
                     String avatar, String registerTime, boolean enable,
                     AddressBean addressBean) {

        this.id = id;
        this.nickname = nickname;
        this.cellphone = cellphone;
        this.gender = gender;
        this.age = age;
        this.qq = qq;
        this.weChat = weChat;
        this.signature = signature;
        this.avatar = avatar;
        this.registerTime = registerTime;
        this.enable = enable;

        // Stores the caller's reference as it is; passing null here makes getAddress return null
        // instead of the default empty-part address.
        address = addressBean;

    }


    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }



    /**
     * With the no-argument constructor, the three field initializers still run, so province, city
     * and district each exist with non-null name and code.
     */
    public static class AddressBean {
        public ProvinceBean province = new ProvinceBean();
        public CityBean city = new CityBean();
        public DistrictBean district = new DistrictBean();

        /**
         * The field initializers run first and build default parts, which these three lines then
         * replace, so every part ends up holding the given pair.
         */
        public AddressBean(String provinceName, String provinceCode,
                           String cityName, String cityCode,
                           String districtName, String districtCode) {

            province = new ProvinceBean(provinceName, provinceCode);
            city = new CityBean(cityName, cityCode);
            district = new DistrictBean(districtName, districtCode);
        }

        public AddressBean() {
        }

        /**
         * Being an inner, non-static class, each instance needs an enclosing AddressBean, and its
         * package-private constructors mean code in other packages gets one only through
         * AddressBean.
         */
        public class ProvinceBean {
            public String name = "";
            public String code = "";

            ProvinceBean() {
            }

            ProvinceBean(String name, String code) {
                this.name = name;
                this.code = code;
            }
        }

        public class CityBean {
            public String name = "";
            public String code = "";

            CityBean() {
            }

            CityBean(String name, String code) {
                this.name = name;
                this.code = code;
            }
        }


        public class DistrictBean {
            public String name = "";
            public String code = "";

            DistrictBean() {
            }

            DistrictBean(String name, String code) {
                this.name = name;
                this.code = code;
            }
        }
    }
}
