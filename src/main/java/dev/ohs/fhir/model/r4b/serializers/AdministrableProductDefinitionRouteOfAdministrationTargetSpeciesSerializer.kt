/*
 * Serializes AdministrableProductDefinition.RouteOfAdministration.TargetSpecies through a
 * surrogate, with no format check and no property reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSerializer : KSerializer<AdministrableProductDefinition.RouteOfAdministration.TargetSpecies> {
  internal val surrogateSerializer: KSerializer<AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate> by lazy { AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate.serializer() }

  /**
   * Only the last segment of the nested name, TargetSpecies, is used as the serial name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("TargetSpecies", surrogateSerializer.descriptor) }

  /**
   * The whole surrogate is decoded first, and then toModel turns it into the nested model type.
   */
  override fun deserialize(decoder: Decoder): AdministrableProductDefinition.RouteOfAdministration.TargetSpecies = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AdministrableProductDefinition.RouteOfAdministration.TargetSpecies) {
    surrogateSerializer.serialize(encoder, AdministrableProductDefinitionRouteOfAdministrationTargetSpeciesSurrogate.fromModel(value))
  }
}
