/*
 * Converts a Bundle search entry between its domain form and a flat serializable shape, where each
 * primitive value travels next to its element metadata (mode with _mode, score with _score).
 * toModel rebuilds the domain object, and fromModel flattens one.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Bundle
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class BundleEntrySearchSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var mode: String? = null,
  public var _mode: Element? = null,
  @Serializable(with = DoubleSerializer::class) public var score: Double? = null,
  public var _score: Element? = null,
) {
  /**
   * Missing extension lists become empty lists. The mode code is resolved through fromCode only
   * when present, while score is passed to Decimal.of even when null.
   */
  public fun toModel(): Bundle.Entry.Search = Bundle.Entry.Search(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    mode = mode?.let { Enumeration.of(Bundle.SearchEntryMode.fromCode(it), _mode) },
    score = Decimal.of(score, _score),
  )

  public companion object {
    // Empty extension lists become null. The score is converted to a Double through its string
    // form.
    public fun fromModel(model: Bundle.Entry.Search): BundleEntrySearchSurrogate =
      BundleEntrySearchSurrogate(
        id = model.id,
        extension = model.extension.takeIf { list -> list.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { list -> list.isNotEmpty() },
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        score = model.score?.value?.toString()?.toDouble(),
        _score = model.score?.toElement(),
      )
  }
}
