/*
 * Serializes PackagedProductDefinition.Package.Property.Value by mapping it to
 * PackagedProductDefinitionPackagePropertyValueSurrogate and back, with the surrogate's serializer
 * doing all reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.PackagedProductDefinitionPackagePropertyValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The Property serializer lists "value" for flattening, but this object applies no
 * FhirJsonTransformer step and accepts any encoder or decoder without a JSON check.
 */
object PackagedProductDefinitionPackagePropertyValueSerializer : KSerializer<PackagedProductDefinition.Package.Property.Value> {
  internal val surrogateSerializer: KSerializer<PackagedProductDefinitionPackagePropertyValueSurrogate> by lazy { PackagedProductDefinitionPackagePropertyValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Package.Property.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Package.Property.Value) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackagePropertyValueSurrogate.fromModel(value))
  }
}
