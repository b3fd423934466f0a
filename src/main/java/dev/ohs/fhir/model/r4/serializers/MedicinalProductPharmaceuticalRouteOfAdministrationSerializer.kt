/*
 * Bridges MedicinalProductPharmaceutical.RouteOfAdministration and kotlinx.serialization through a
 * surrogate class. The surrogate's generated serializer does all the encoding and decoding work.
 * This object only converts between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPharmaceuticalRouteOfAdministrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPharmaceuticalRouteOfAdministrationSerializer :
  KSerializer<MedicinalProductPharmaceutical.RouteOfAdministration> {
  internal val surrogateSerializer by
    lazy { MedicinalProductPharmaceuticalRouteOfAdministrationSurrogate.serializer() }

  /**
   * The descriptor is derived from surrogateSerializer, so reading it first also triggers creation
   * of surrogateSerializer.
   */
  override val descriptor by
    lazy { SerialDescriptor("RouteOfAdministration", surrogateSerializer.descriptor) }

  override fun deserialize(
    decoder: Decoder
  ): MedicinalProductPharmaceutical.RouteOfAdministration {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: MedicinalProductPharmaceutical.RouteOfAdministration
  ) {
    // fromModel builds the surrogate before the surrogate serializer writes anything.
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPharmaceuticalRouteOfAdministrationSurrogate.fromModel(value)
    )
  }
}
