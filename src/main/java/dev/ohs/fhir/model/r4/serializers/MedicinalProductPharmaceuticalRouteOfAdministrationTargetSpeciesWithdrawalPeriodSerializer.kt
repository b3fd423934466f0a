/*
 * Encodes and decodes RouteOfAdministration.TargetSpecies.WithdrawalPeriod, which sits three
 * levels deep in MedicinalProductPharmaceutical. It delegates to the generated serializer of its
 * surrogate class and converts with fromModel and toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical
import dev.ohs.fhir.model.r4.surrogates.MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer :
  KSerializer<MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod> {
  /**
   * One lazily created surrogate serializer backs descriptor, serialize and deserialize alike.
   */
  internal val surrogateSerializer by
    lazy {
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate
        .serializer()
    }

  /**
   * The serial name is "WithdrawalPeriod". Element names and kinds are copied from the surrogate's
   * descriptor.
   */
  override val descriptor by
    lazy { SerialDescriptor("WithdrawalPeriod", surrogateSerializer.descriptor) }

  override fun deserialize(
    decoder: Decoder
  ): MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod
  ) {
    // The value is converted before anything is written, so the encoded output follows the
    // surrogate's fields.
    surrogateSerializer.serialize(
      encoder,
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate
        .fromModel(value)
    )
  }
}
