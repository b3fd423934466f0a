/*
 * Mirrors the serialized form of a BiologicallyDerivedProduct collection element, where absent
 * lists are null and nested values use the named serializers. toModel converts a decoded surrogate
 * into the model, and fromModel builds a surrogate from the model for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct.Collection
import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct.Collection.Collected
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductCollectionCollectedSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class BiologicallyDerivedProductCollectionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = ReferenceSerializer::class)
  var collector: Reference? = null,

  @Serializable(with = ReferenceSerializer::class)
  var source: Reference? = null,

  @Serializable(with = BiologicallyDerivedProductCollectionCollectedSerializer::class)
  var collected: Collected? = null,
) {
  /**
   * Null extension lists become empty lists, so the model always gets non-null lists.
   */
  fun toModel(): Collection =
    Collection(id, extension.orEmpty(), modifierExtension.orEmpty(), collector, source, collected)

  companion object {
    fun fromModel(model: Collection) =
      with(model) {
        BiologicallyDerivedProductCollectionSurrogate(
          id,
          extension.takeIf(List<*>::isNotEmpty),
          modifierExtension.takeIf(List<*>::isNotEmpty),
          collector,
          source,
          collected,
        )
      }
  }
}
