/*
 * Converts a ConceptMap.Group.Element to and from a flat serializable form that keeps each
 * primitive's value and its Element data in paired fields (code/_code, display/_display). toModel
 * rebuilds the model and fromModel splits it apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapGroupElementSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var target: List<ConceptMap.Group.Element.Target>? = null,
) {

  /**
   * Null lists become empty lists. Code.of and String.of rebuild each primitive from its value and
   * its underscore field.
   */
  fun toModel(): ConceptMap.Group.Element {
    return ConceptMap.Group.Element(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      code = Code.of(value = this.code, element = this._code),
      display = dev.ohs.fhir.model.r4b.String.of(value = this.display, element = this._display),
      target = this.target.orEmpty(),
    )
  }

  companion object {

    /**
     * Empty lists are stored as null, and toModel turns them back into empty lists.
     */
    fun fromModel(model: ConceptMap.Group.Element): ConceptMapGroupElementSurrogate {
      return ConceptMapGroupElementSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code?.value,
        _code = model.code?.toElement(),
        display = model.display?.value,
        _display = model.display?.toElement(),
        target = model.target.takeIf { it.isNotEmpty() },
      )
    }
  }
}
