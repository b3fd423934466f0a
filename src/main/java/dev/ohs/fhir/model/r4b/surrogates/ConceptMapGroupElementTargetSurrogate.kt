/*
 * Converts a ConceptMap group element target between its model form and a flat serializable form.
 * In the flat form, each primitive is split into a raw value and an underscore-prefixed Element
 * that carries the rest of that primitive. toModel rebuilds each wrapped value from its pair and
 * turns missing lists into empty lists. fromModel reverses this, writing empty lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.String as Str
import dev.ohs.fhir.model.r4b.terminologies.ConceptMapEquivalence
import kotlinx.serialization.Serializable

@Serializable
data class ConceptMapGroupElementTargetSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: String? = null,
  var _code: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
  var equivalence: String? = null,
  var _equivalence: Element? = null,
  var comment: String? = null,
  var _comment: Element? = null,
  var dependsOn: List<ConceptMap.Group.Element.Target.DependsOn>? = null,
  var product: List<ConceptMap.Group.Element.Target.DependsOn>? = null
) {
  /**
   * Precondition: equivalence must be non-null, because the !! throws NullPointerException
   * otherwise. This includes input that carries only _equivalence. Code.of and Str.of receive the
   * raw value and its Element together.
   */
  fun toModel(): ConceptMap.Group.Element.Target =
    ConceptMap.Group.Element.Target(
      this.id,
      this.extension ?: emptyList(),
      this.modifierExtension ?: emptyList(),
      Code.of(this.code, this._code),
      Str.of(this.display, this._display),
      Enumeration.of(ConceptMapEquivalence.fromCode(this.equivalence!!), this._equivalence),
      Str.of(this.comment, this._comment),
      this.dependsOn ?: emptyList(),
      this.product ?: emptyList()
    )

  companion object {
    // Each wrapped primitive yields both its value and toElement(). A null display therefore gives
    // null for both display and _display, while equivalence itself is read without a null check.
    fun fromModel(model: ConceptMap.Group.Element.Target): ConceptMapGroupElementTargetSurrogate {
      return ConceptMapGroupElementTargetSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.code?.value,
        model.code?.toElement(),
        model.display?.value,
        model.display?.toElement(),
        model.equivalence.value?.code,
        model.equivalence.toElement(),
        model.comment?.value,
        model.comment?.toElement(),
        model.dependsOn.ifEmpty { null },
        model.product.ifEmpty { null }
      )
    }
  }
}
