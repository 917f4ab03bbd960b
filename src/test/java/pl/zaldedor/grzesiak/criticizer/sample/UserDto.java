/*
 * Sample class where only the unannotated address field should be reported.
 */
package pl.zaldedor.grzesiak.criticizer.sample;

import javax.validation.Valid;

/** Reported for address only. */
public class UserDto {

  private AddressDto address;
  @Valid private AddressDto billingAddress;
  private String name;
}
