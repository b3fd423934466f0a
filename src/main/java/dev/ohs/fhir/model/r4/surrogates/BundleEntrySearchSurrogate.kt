/*
 * Converts a bundle entry's search data between the model class and a flat serializable form in
 * which each primitive sits beside an underscore-prefixed Element; toModel builds the model from
 * these fields and fromModel fills them from a model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate for [Bundle.Entry.Search].
 *
 * This surrogate converts between the hl7 model class [Bundle.Entry.Search] and the surrogate
 * class [BundleEntrySearchSurrogate].
 */
@Serializable
internal data class BundleEntrySearchSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  @Serializable(with = DoubleSerializer::class) var score: Double? = null,
  var _score: Element? = null,
) {
  /**
   * Null extension lists become empty lists; mode is built only when its code string is present,
   * so a _mode element without a code is dropped.
   */
  fun toModel(): Bundle.Entry.Search =
    Bundle.Entry.Search(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode = mode?.let { Enumeration.of(Bundle.SearchEntryMode.fromCode(it), _mode) },
      score = Decimal.of(score, _score),
    )

  companion object {
    // Empty extension lists are stored as null; score passes through its string form, so a decimal
    // 0.75 becomes "0.75" and then the Double 0.75.
    fun fromModel(model: Bundle.Entry.Search): BundleEntrySearchSurrogate =
      BundleEntrySearchSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        score = model.score?.value?.toString()?.toDouble(),
        _score = model.score?.toElement(),
      )
  }
}
