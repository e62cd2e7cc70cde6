package parsing;

import com.lantalix.wonderfulprinter.foundation.utils.model.CityModel;
import com.lantalix.wonderfulprinter.foundation.utils.model.ProvinceModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled province_data.xml: each &lt;province name="..."&gt; element holds its
 * &lt;city name="..."&gt; elements; deeper elements (districts) are not kept.
 */
public class ProvinceHandler extends DefaultHandler {
    private final List<ProvinceModel> provinces = new ArrayList<>();
    private ProvinceModel province;

    public List<ProvinceModel> getProvinces() {
        return provinces;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if ("province".equals(qName)) {
            province = new ProvinceModel();
            province.setName(attributes.getValue("name"));
            province.setCityList(new ArrayList<>());
            provinces.add(province);
        } else if ("city".equals(qName) && province != null) {
            CityModel city = new CityModel();
            city.setName(attributes.getValue("name"));
            province.getCityList().add(city);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        if ("province".equals(qName)) {
            province = null;
        }
    }
}
