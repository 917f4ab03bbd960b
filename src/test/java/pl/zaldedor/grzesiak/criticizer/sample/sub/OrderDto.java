package pl.zaldedor.grzesiak.criticizer.sample.sub;

import pl.zaldedor.grzesiak.criticizer.sample.UserDto;

/** In a subpackage, reported for buyer. */
public class OrderDto {

  private UserDto buyer;
}
