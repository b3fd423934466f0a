/*
 * Converts between the ConceptMap.Group.Element model and a flat serializable form that follows
 * the FHIR JSON layout, where each primitive is split into a value field and an
 * underscore-prefixed Element field. fromModel flattens the model, and toModel rebuilds it from
 * the same fields, so the two are meant to round-trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ConceptMapGroupElementTargetSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConceptMapGroupElementSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var code: String? = null,

  var _code: Element? = null,

  var display: String? = null,

  var _display: Element? = null,

  var target:
    List<
      @Serializable(with = ConceptMapGroupElementTargetSerializer::class) ConceptMap.Group.Element.Target
    >? =
    null,
) {
  /**
   * Null lists become empty lists here, undoing the empty-to-null step in fromModel.
   */
  fun toModel(): ConceptMap.Group.Element {
    return ConceptMap.Group.Element(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = Code.Companion.of(code, _code),
      display = dev.ohs.fhir.model.r4.String.of(display, _display),
      target = target.orEmpty()
    )
  }

  companion object {
    fun fromModel(model: ConceptMap.Group.Element): ConceptMapGroupElementSurrogate {
      val id = model.id
      // An empty list is stored as null, so a surrogate built here holds null rather than an empty
      // list.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // A null code leaves both the value and its Element null; otherwise toModel recombines the
      // pair through Code.of.
      val code = model.code?.value
      val _code = model.code?.toElement()
      val display = model.display?.value
      val _display = model.display?.toElement()
      val target = model.target.ifEmpty { null }

      return ConceptMapGroupElementSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        code = code,
        _code = _code,
        display = display,
        _display = _display,
        target = target
      )
    }
  }
}
