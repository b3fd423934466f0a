/*
 * Converts between a serializable flat shape of an ElementDefinition type entry and the model
 * class ElementDefinition.Type. Each primitive travels as a raw value field plus an
 * underscore-prefixed Element field holding its id and extensions. toModel joins each pair back
 * into one model value, and fromModel splits them again. List pairs match by position, so index i
 * of a value list belongs with index i of its element list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * toModel needs code or _code to produce a Uri; if Uri.of returns null, the !! throws.
 */
@Serializable
data class ElementDefinitionTypeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var profile: List<String?>? = null,
  var _profile: List<Element?>? = null,
  var targetProfile: List<String?>? = null,
  var _targetProfile: List<Element?>? = null,
  var aggregation: List<String?>? = null,
  var _aggregation: List<Element?>? = null,
  var versioning: String? = null,
  var _versioning: Element? = null
) {
  // When only one of a value list and its element list is present, the other side is
  // padded with nulls so both can be zipped together.
  fun toModel() =
    ElementDefinition.Type(
      this@ElementDefinitionTypeSurrogate.id,
      this@ElementDefinitionTypeSurrogate.extension ?: emptyList(),
      Uri.of(code, _code)!!,
      if (this@ElementDefinitionTypeSurrogate.profile != null ||
          this@ElementDefinitionTypeSurrogate._profile != null
      ) {
        (this@ElementDefinitionTypeSurrogate.profile
            ?: (0 until _profile!!.size).map { null })
          .zip(
            _profile
              ?: (0 until this@ElementDefinitionTypeSurrogate.profile!!.size).map {
                // zip stops at the shorter list, so 3 profiles with 2 elements give only 2
                // Canonicals.
                null
              }
          )
          .map { (value, element) -> Canonical.of(value, element)!! }
          .toList()
      } else {
        // When both lists are absent the model gets an empty list, never null.
        emptyList()
      },
      if (this@ElementDefinitionTypeSurrogate.targetProfile != null ||
          this@ElementDefinitionTypeSurrogate._targetProfile != null
      ) {
        (this@ElementDefinitionTypeSurrogate.targetProfile
            ?: (0 until _targetProfile!!.size).map { null })
          .zip(
            _targetProfile
              ?: (0 until this@ElementDefinitionTypeSurrogate.targetProfile!!.size).map {
                // Every position must yield a non-null Canonical, or the !! throws.
                null
              }
          )
          .map { (value, element) -> Canonical.of(value, element)!! }
          .toList()
      } else {
        emptyList()
      },
      if (this@ElementDefinitionTypeSurrogate.aggregation != null ||
          this@ElementDefinitionTypeSurrogate._aggregation != null
      ) {
        (this@ElementDefinitionTypeSurrogate.aggregation
            ?: (0 until _aggregation!!.size).map { null })
          .zip(
            _aggregation
              ?: (0 until this@ElementDefinitionTypeSurrogate.aggregation!!.size).map {
                // An aggregation position with an element but no code throws at value!!.
                null
              }
          )
          .map { (value, element) ->
            Enumeration.of(
              ElementDefinition.AggregationMode.fromCode(value!!),
              element
            )
          }
          .toList()
      } else {
        // Absent aggregation lists likewise become an empty list.
        emptyList()
      },
      versioning?.let {
        // A _versioning without a versioning code is dropped, because let only runs on a non-null
        // code.
        Enumeration.of(
          ElementDefinition.ReferenceVersionRules.fromCode(it),
          _versioning
        )
      }
    )

  companion object {
    // Each list is written only if at least one entry is non-null, and an empty extension list
    // becomes null. Missing elements are filled with Element() to keep positions aligned, so
    // profiles [A, B] where only B has extensions give _profile [Element(), B's element].
    fun fromModel(model: ElementDefinition.Type) =
      ElementDefinitionTypeSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.code.value,
        model.code.toElement(),
        model.profile
          .map { it.value }
          .toList()
          .takeIf { it.any { it != null } },
        model.profile
          .map { it.toElement() }
          .takeIf { it.any { it != null } }
          ?.map { it ?: Element() }
          ?.toList(),
        model.targetProfile
          .map { it.value }
          .toList()
          .takeIf { it.any { it != null } },
        model.targetProfile
          .map { it.toElement() }
          .takeIf { it.any { it != null } }
          ?.map { it ?: Element() }
          ?.toList(),
        model.aggregation
          .map { it.value?.code }
          .toList()
          .takeIf { it.any { it != null } },
        model.aggregation
          .map { it.toElement() }
          .takeIf { it.any { it != null } }
          ?.map { it ?: Element() }
          ?.toList(),
        model.versioning?.value?.code,
        model.versioning?.toElement()
      )
  }
}
