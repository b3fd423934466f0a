/*
 * Serializes the withdrawal period nested under route of administration and target species by
 * delegating to its surrogate's serializer, converting with fromModel and toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer : KSerializer<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod> {
  /**
   * The surrogate serializer is created lazily and reused for every call once it exists.
   */
  internal val surrogateSerializer: KSerializer<AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate> by lazy { AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("WithdrawalPeriod", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel converts the model to its surrogate, and the surrogate serializer then writes it to
   * the given encoder, whatever its format.
   */
  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate.fromModel(value))
  }
}
