package listener;


public interface BrandListener {
    void onBrand(String brand);
}
