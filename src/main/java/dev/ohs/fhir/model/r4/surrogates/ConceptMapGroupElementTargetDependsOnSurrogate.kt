/*
 * Converts a ConceptMap dependsOn entry to and from a flat serializable shape in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field. fromModel
 * flattens the model and turns empty extension lists into null. toModel rebuilds the model,
 * turning null lists back into empty ones and recombining each value and element pair.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapGroupElementTargetDependsOnSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var property: String? = null,
  var _property: Element? = null,
  var system: String? = null,
  var _system: Element? = null,
  var value: String? = null,
  var _value: Element? = null,
  var display: String? = null,
  var _display: Element? = null,
) {
  companion object {
    /**
     * property and value are read without safe calls, unlike system and display, whose absence
     * leaves both of their fields null.
     */
    fun fromModel(model: ConceptMap.Group.Element.Target.DependsOn) =
      ConceptMapGroupElementTargetDependsOnSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.property.value,
        model.property.toElement(),
        model.system?.value,
        model.system?.toElement(),
        model.value.value,
        model.value.toElement(),
        model.display?.value,
        model.display?.toElement(),
      )
  }

  /**
   * The !! on property and value makes this throw a NullPointerException whenever Uri.of or
   * String.of returns null for those pairs.
   */
  fun toModel() =
    ConceptMap.Group.Element.Target.DependsOn(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      property = Uri.of(property, _property)!!,
      system = Canonical.of(system, _system),
      value = dev.ohs.fhir.model.r4.String.of(value, _value)!!,
      display = dev.ohs.fhir.model.r4.String.of(display, _display),
    )
}
