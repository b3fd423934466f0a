/*
 * Converts the search block of a bundle entry between its serialized shape and the
 * Bundle.Entry.Search model, splitting each primitive into a value field and an
 * underscore-prefixed Element. toModel rebuilds the model, and fromModel flattens it, turning
 * empty extension lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Bundle
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BundleEntrySearchSurrogate(
  val id: String? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val mode: String? = null,
  val _mode: Element? = null,
  @Serializable(with = DoubleSerializer::class) val score: Double? = null,
  val _score: Element? = null,
) {
  fun toModel() =
    Bundle.Entry.Search(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode =
        mode?.let {
          // The code is resolved through fromCode and paired with _mode; when mode is null, no
          // enumeration is built even if _mode is present.
          Enumeration.of(
            Bundle.SearchEntryMode.fromCode(it),
            _mode,
          )
        },
      score =
        Decimal.of(
          score,
          _score,
        ),
    )

  companion object {
    fun fromModel(model: Bundle.Entry.Search) =
      BundleEntrySearchSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        score = model.score?.value?.toString()?.toDouble(),
        _score = model.score?.toElement(),
      )
  }
}
