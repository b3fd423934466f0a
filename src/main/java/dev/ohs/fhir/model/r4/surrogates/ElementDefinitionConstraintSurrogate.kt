/*
 * Converts an element-definition constraint between its domain model and a flat serializable
 * shape. Each primitive is stored as a raw value plus an underscore-prefixed Element. fromModel
 * splits each model field into that pair, and toModel passes each pair to the matching type's of
 * factory to rebuild it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The value and underscore pairs follow FHIR JSON, which keeps a primitive's value apart from the
 * element that carries its id and extensions.
 */
@Serializable
internal data class ElementDefinitionConstraintSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  var key: String? = null,
  var _key: Element? = null,

  var requirements: String? = null,
  var _requirements: Element? = null,

  var severity: String? = null, // ElementDefinition.ConstraintSeverity.
  var _severity: Element? = null,

  var human: String? = null,
  var _human: Element? = null,

  var expression: String? = null,
  var _expression: Element? = null,

  var xpath: String? = null,
  var _xpath: Element? = null,

  var source: String? = null,
  var _source: Element? = null,
) {

  fun toModel(): ElementDefinition.Constraint {
    // key, severity and human are required here. A null severity, or a null result from of for key
    // or human, throws NullPointerException. A missing extension list becomes an empty list.
    return ElementDefinition.Constraint(
      id = this.id,
      extension = this.extension ?: emptyList(),
      key = Id.of(this.key, this._key)!!,
      requirements = dev.ohs.fhir.model.r4.String.of(this.requirements, this._requirements),
      severity =
        Enumeration.of(
          ElementDefinition.ConstraintSeverity.fromCode(this.severity!!),
          this._severity,
        ),
      human = dev.ohs.fhir.model.r4.String.of(this.human, this._human)!!,
      expression = dev.ohs.fhir.model.r4.String.of(this.expression, this._expression),
      xpath = dev.ohs.fhir.model.r4.String.of(this.xpath, this._xpath),
      source = Canonical.of(this.source, this._source),
    )
  }

  companion object {
    fun fromModel(model: ElementDefinition.Constraint): ElementDefinitionConstraintSurrogate {
      // An empty extension list is stored as null, so after a round trip through toModel it comes
      // back as an empty list. The severity code is null when the enumeration has no value.
      return ElementDefinitionConstraintSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        key = model.key.value,
        _key = model.key.toElement(),
        requirements = model.requirements?.value,
        _requirements = model.requirements?.toElement(),
        severity = model.severity.value?.code,
        _severity = model.severity.toElement(),
        human = model.human.value,
        _human = model.human.toElement(),
        expression = model.expression?.value,
        _expression = model.expression?.toElement(),
        xpath = model.xpath?.value,
        _xpath = model.xpath?.toElement(),
        source = model.source?.value,
        _source = model.source?.toElement(),
      )
    }
  }
}
