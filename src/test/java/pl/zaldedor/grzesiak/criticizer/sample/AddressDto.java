package pl.zaldedor.grzesiak.criticizer.sample;

/** Holds no reference, so it is not reported. */
public class AddressDto {

  private String street;
}
