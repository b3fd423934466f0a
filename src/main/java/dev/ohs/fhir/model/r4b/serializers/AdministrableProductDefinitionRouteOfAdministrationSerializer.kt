/*
 * Serializes AdministrableProductDefinition.RouteOfAdministration by converting it to and from a
 * surrogate and delegating the encoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.AdministrableProductDefinitionRouteOfAdministrationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionRouteOfAdministrationSerializer : KSerializer<AdministrableProductDefinition.RouteOfAdministration> {
  internal val surrogateSerializer: KSerializer<AdministrableProductDefinitionRouteOfAdministrationSurrogate> by lazy { AdministrableProductDefinitionRouteOfAdministrationSurrogate.serializer() }

  /**
   * The descriptor borrows the surrogate's layout but carries the short serial name
   * RouteOfAdministration.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("RouteOfAdministration", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.RouteOfAdministration = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Conversion happens before any output is written, because fromModel runs inside the argument
   * list.
   */
  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.RouteOfAdministration) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionRouteOfAdministrationSurrogate.fromModel(value))
  }
}
