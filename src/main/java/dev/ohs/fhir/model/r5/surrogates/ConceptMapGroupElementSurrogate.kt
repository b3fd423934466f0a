/*
 * Converts one source element of a ConceptMap group to and from its serializable surrogate.
 * fromModel splits each primitive (code, display, valueSet and noMap) into a value and an
 * underscore-prefixed Element. toModel rejoins each pair with the matching type's of function. The
 * target list goes to its own serializer, with an empty list stored as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * noMap stays a nullable Boolean, so absent, true and false remain three distinct states through
 * the round trip.
 */
@Serializable
internal data class ConceptMapGroupElementSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var noMap: Boolean? = null,
  var _noMap: Element? = null,
  var target: List<@Serializable(with = ConceptMapGroupElementTargetSerializer::class) ConceptMap.Group.Element.Target>? = null,
) {
  /**
   * display and noMap use fully qualified names because String and Boolean in this file mean the
   * Kotlin types. valueSet is rebuilt as a Canonical, not a Uri.
   */
  fun toModel(): ConceptMap.Group.Element =
    ConceptMap.Group.Element(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.of(code, _code),
      display = dev.ohs.fhir.model.r5.String.of(display, _display),
      valueSet = Canonical.of(valueSet, _valueSet),
      noMap = dev.ohs.fhir.model.r5.Boolean.of(noMap, _noMap),
      target = target.orEmpty(),
    )

  companion object {
    fun fromModel(model: ConceptMap.Group.Element): ConceptMapGroupElementSurrogate =
      ConceptMapGroupElementSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code?.value,
        _code = model.code?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        valueSet = model.valueSet?.value,
        _valueSet = model.valueSet?.toElement(),
        noMap = model.noMap?.value,
        _noMap = model.noMap?.toElement(),
        target = model.target.ifEmpty { null },
      )
  }
}
