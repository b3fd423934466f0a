/*
 * Holds a backbone element of BiologicallyDerivedProduct as a kotlinx-serializable class and
 * converts it to and from the model's Collection type. toModel turns absent extension lists into
 * empty ones, and fromModel turns empty lists back into null, so the two forms map onto each
 * other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductCollectionCollectedSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the input decodes as null; nested
 * types are handled by the serializers named on each property.
 */
@Serializable
public data class BiologicallyDerivedProductCollectionSurrogate(
  public var id: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var collector: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var source: Reference? = null,
  @Serializable(with = BiologicallyDerivedProductCollectionCollectedSerializer::class)
  public var collected: BiologicallyDerivedProduct.Collection.Collected? = null,
) {
  /**
   * Null extension lists become empty lists; every other property is passed through as it is.
   */
  public fun toModel(): BiologicallyDerivedProduct.Collection =
    BiologicallyDerivedProduct.Collection(
      id = this.id,
      `extension` = this.`extension`.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      collector = this.collector,
      source = this.source,
      collected = this.collected,
    )

  public companion object {
    // An empty list becomes null, so a model with no extensions comes back from toModel with empty
    // lists again.
    public fun fromModel(model: BiologicallyDerivedProduct.Collection): BiologicallyDerivedProductCollectionSurrogate =
      BiologicallyDerivedProductCollectionSurrogate(
        id = model.id,
        `extension` = model.`extension`.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        collector = model.collector,
        source = model.source,
        collected = model.collected,
      )
  }
}
