/*
 * Serializes PackagedProductDefinition.Package.ShelfLifeStorage.Period by converting it to and
 * from its surrogate, leaving every format detail to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.PackagedProductDefinitionPackageShelfLifeStoragePeriodSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The ShelfLifeStorage serializer passes "period" to FhirJsonTransformer, but this object performs
 * no flattening or JSON-only check of its own; it only maps model and surrogate.
 */
object PackagedProductDefinitionPackageShelfLifeStoragePeriodSerializer : KSerializer<PackagedProductDefinition.Package.ShelfLifeStorage.Period> {
  internal val surrogateSerializer: KSerializer<PackagedProductDefinitionPackageShelfLifeStoragePeriodSurrogate> by lazy { PackagedProductDefinitionPackageShelfLifeStoragePeriodSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Period", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Package.ShelfLifeStorage.Period = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Package.ShelfLifeStorage.Period) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackageShelfLifeStoragePeriodSurrogate.fromModel(value))
  }
}
