/*
 * Serializes AdministrableProductDefinition.RouteOfAdministration through
 * AdministrableProductDefinitionRouteOfAdministrationSurrogate. serialize converts the model with
 * fromModel and writes it with the surrogate's generated serializer, and deserialize reads the
 * surrogate and returns its toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.surrogates.AdministrableProductDefinitionRouteOfAdministrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionRouteOfAdministrationSerializer : KSerializer<AdministrableProductDefinition.RouteOfAdministration> {
  /**
   * Lazy, so the generated serializer is obtained on first use and reused after that.
   */
  internal val surrogateSerializer by lazy { AdministrableProductDefinitionRouteOfAdministrationSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to RouteOfAdministration.
   */
  override val descriptor by lazy { SerialDescriptor("RouteOfAdministration", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.RouteOfAdministration =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.RouteOfAdministration) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionRouteOfAdministrationSurrogate.fromModel(value))
  }
}
