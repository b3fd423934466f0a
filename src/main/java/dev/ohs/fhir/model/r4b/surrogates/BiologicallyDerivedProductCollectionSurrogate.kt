/*
 * Carries a BiologicallyDerivedProduct.Collection in a serializable form for kotlinx.serialization
 * and converts it back and forth. Decoding fills this class, and toModel then builds the model;
 * encoding goes through fromModel first. Extensions, references and the collected value are
 * written with their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.BiologicallyDerivedProductCollectionCollectedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var that defaults to null, so a field missing from the input
 * decodes to null instead of failing.
 */
@Serializable
@Suppress("RedundantVisibilityModifier")
public data class BiologicallyDerivedProductCollectionSurrogate(
  public var id: kotlin.String? = null,
  public var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var collector: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var source: Reference? = null,
  @Serializable(with = BiologicallyDerivedProductCollectionCollectedSerializer::class)
  public var collected: BiologicallyDerivedProduct.Collection.Collected? = null,
) {
  /**
   * Absent extension lists become emptyList(), so the model never gets null lists; every other
   * field passes through unchanged.
   */
  public fun toModel(): BiologicallyDerivedProduct.Collection =
    BiologicallyDerivedProduct.Collection(
      this@BiologicallyDerivedProductCollectionSurrogate.id,
      this@BiologicallyDerivedProductCollectionSurrogate.extension ?: emptyList(),
      this@BiologicallyDerivedProductCollectionSurrogate.modifierExtension ?: emptyList(),
      this@BiologicallyDerivedProductCollectionSurrogate.collector,
      this@BiologicallyDerivedProductCollectionSurrogate.source,
      this@BiologicallyDerivedProductCollectionSurrogate.collected,
    )

  /**
   * Round trip: a model with no extensions gives null lists here, and toModel turns them back into
   * empty lists.
   */
  public companion object {
    // Empty lists are stored as null so they are left out of the serialized form.
    public fun fromModel(model: BiologicallyDerivedProduct.Collection): BiologicallyDerivedProductCollectionSurrogate =
      with(model) {
        // Arguments are positional, so they must follow the constructor's property order.
        BiologicallyDerivedProductCollectionSurrogate(
          id,
          extension.takeIf { it.isNotEmpty() },
          modifierExtension.takeIf { it.isNotEmpty() },
          collector,
          source,
          collected,
        )
      }
  }
}
