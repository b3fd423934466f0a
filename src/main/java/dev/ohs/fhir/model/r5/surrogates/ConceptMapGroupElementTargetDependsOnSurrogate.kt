/*
 * Converts a ConceptMap dependsOn entry between its model form and a serializable shape in which
 * each primitive is split into a plain value field plus an underscore-prefixed Element field.
 * toModel merges each pair back into one typed value, and fromModel splits them apart again. Empty
 * lists become null in the surrogate and are restored as empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ConceptMapGroupElementTargetDependsOnValueSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [ConceptMap.Group.Element.Target.DependsOn]. */
@Serializable
public data class ConceptMapGroupElementTargetDependsOnSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var attribute: String? = null,
  var _attribute: Element? = null,
  @Serializable(with = ConceptMapGroupElementTargetDependsOnValueSerializer::class)
  var value: ConceptMap.Group.Element.Target.DependsOn.Value? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null
  ) {
  public fun toModel(): ConceptMap.Group.Element.Target.DependsOn {
    val id = this.id
    // Absent lists become empty lists, reversing fromModel's mapping of empty lists to null.
    val extension = this.extension ?: emptyList()
    val modifierExtension = this.modifierExtension ?: emptyList()
    // The !! throws if Code.of yields null, so attribute acts as a required field here.
    val attribute = Code.of(this.attribute, this._attribute)!!
    val value = this.value
    // valueSet is optional, so a null result is passed on unchanged.
    val valueSet = Canonical.of(this.valueSet, this._valueSet)
    return ConceptMap.Group.Element.Target.DependsOn(
      id,
      extension,
      modifierExtension,
      attribute,
      value,
      valueSet)
  }

  public companion object {
    /**
     * A null valueSet leaves both valueSet and _valueSet null.
     */
    public fun fromModel(model: ConceptMap.Group.Element.Target.DependsOn):
        ConceptMapGroupElementTargetDependsOnSurrogate = ConceptMapGroupElementTargetDependsOnSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      attribute = model.attribute.value,
      _attribute = model.attribute.toElement(),
      value = model.value,
      valueSet = model.valueSet?.value,
      _valueSet = model.valueSet?.toElement())
  }
}
