/*
 * Converts a ConceptMap group's unmapped element to and from a flat serializable form, where each
 * primitive is split into a value field and an underscore-prefixed Element holding its id and
 * extensions. toModel rebuilds the model from each pair, and fromModel splits a model back into
 * pairs.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.terminologies.ConceptMapRelationship
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ConceptMap.Group.Unmapped].
 */
@Serializable
public data class ConceptMapGroupUnmappedSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var relationship: String? = null,
  var _relationship: Element? = null,
  var otherMap: String? = null,
  var _otherMap: Element? = null,
) {
  /**
   * Pairs each value with its underscore element, and turns absent extension lists into empty
   * lists.
   */
  public fun toModel(): ConceptMap.Group.Unmapped {
    // mode is required, so a null mode throws NullPointerException. A null relationship yields no
    // relationship even when _relationship holds data.
    return ConceptMap.Group.Unmapped(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      mode =
        Enumeration.of(
          mode!!.let { ConceptMap.ConceptMapGroupUnmappedMode.fromCode(it) },
          _mode,
        ),
      code = Code.of(code, _code),
      display = dev.ohs.fhir.model.r5.String.of(display, _display),
      valueSet = Canonical.of(valueSet, _valueSet),
      relationship = relationship?.let { Enumeration.of(ConceptMapRelationship.fromCode(it), _relationship) },
      otherMap = Canonical.of(otherMap, _otherMap),
    )
  }

  public companion object {
    /**
     * Empty extension lists are stored as null. An empty list therefore becomes null here and
     * returns to empty through orEmpty in toModel.
     */
    public fun fromModel(`model`: ConceptMap.Group.Unmapped): ConceptMapGroupUnmappedSurrogate {
      // Enum fields keep only their code string, which toModel looks up again with fromCode.
      return ConceptMapGroupUnmappedSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        mode = model.mode.value?.code,
        _mode = model.mode.toElement(),
        code = model.code?.value,
        _code = model.code?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
        relationship = model.relationship?.value?.code,
        _relationship = model.relationship?.toElement(),
        otherMap = model.otherMap?.value,
        _otherMap = model.otherMap?.toElement(),
      )
    }
  }
}
