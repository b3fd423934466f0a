/*
 * Runs the same surrogate round trip for the nested type RouteOfAdministration.TargetSpecies.
 * Decoding reads a surrogate and calls toModel on it. Encoding builds a surrogate with fromModel
 * and writes it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSerializer :
  KSerializer<MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies> {
  internal val surrogateSerializer by
    lazy {
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSurrogate.serializer()
    }

  /**
   * The serial name is the short "TargetSpecies", not the full nested path. All element
   * descriptors come from the surrogate.
   */
  override val descriptor by
    lazy { SerialDescriptor("TargetSpecies", surrogateSerializer.descriptor) }

  override fun deserialize(
    decoder: Decoder
  ): MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies {
    // The surrogate is fully decoded before toModel converts it, so the model is always built from
    // a complete surrogate.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies
  ) {
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSurrogate.fromModel(value)
    )
  }
}
