/*
 * Serializes AdministrableProductDefinition.RouteOfAdministration.TargetSpecies through its
 * surrogate. The surrogate's generated serializer handles the encoded form, and fromModel and
 * toModel convert between surrogate and model, so any Encoder or Decoder is accepted.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.surrogates.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer : KSerializer<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies> {
  internal val surrogateSerializer by lazy { AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate.serializer() }

  /**
   * Uses the serial name TargetSpecies, with elements taken from the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("TargetSpecies", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate decodes without error.
   */
  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate.fromModel(value))
  }
}
