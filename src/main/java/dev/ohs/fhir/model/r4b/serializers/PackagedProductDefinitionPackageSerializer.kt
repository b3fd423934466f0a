/*
 * Converts PackagedProductDefinition.Package to and from PackagedProductDefinitionPackageSurrogate
 * and delegates all encoding and decoding to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.PackagedProductDefinitionPackageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionPackageSerializer : KSerializer<PackagedProductDefinition.Package> {
  internal val surrogateSerializer: KSerializer<PackagedProductDefinitionPackageSurrogate> by lazy { PackagedProductDefinitionPackageSurrogate.serializer() }

  /**
   * Reports the surrogate's structure under the serial name "Package". It is built once, on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Package", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Package = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Package) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackageSurrogate.fromModel(value))
  }
}
