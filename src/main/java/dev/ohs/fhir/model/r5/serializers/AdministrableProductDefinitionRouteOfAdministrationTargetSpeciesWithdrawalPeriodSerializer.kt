/*
 * Serializes AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod
 * by converting it to and from its surrogate with fromModel and toModel. All reading and writing
 * is left to the surrogate's generated serializer, in whatever format the caller chose.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.surrogates.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer : KSerializer<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod> {
  internal val surrogateSerializer by lazy { AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate.serializer() }

  /**
   * Reuses the surrogate's elements under the serial name WithdrawalPeriod; reading it builds the
   * lazy surrogate serializer first.
   */
  override val descriptor by lazy { SerialDescriptor("WithdrawalPeriod", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The conversion finishes before any output is written.
   */
  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies.WithdrawalPeriod) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesWithdrawalPeriodSurrogate.fromModel(value))
  }
}
