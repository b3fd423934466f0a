/*
 * Maps an additional binding inside an ElementDefinition binding between its model and a
 * serializable form that splits each primitive into a value and an Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import kotlinx.serialization.Serializable

/**
 * Here any is a kotlin.Boolean; the model's Boolean appears only fully qualified in toModel so the
 * two do not clash.
 */
@Serializable
internal data class ElementDefinitionBindingAdditionalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var valueSet: String? = null,
  var _valueSet: Element? = null,
  var documentation: String? = null,
  var _documentation: Element? = null,
  var shortDoco: String? = null,
  var _shortDoco: Element? = null,
  var usage: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var any: Boolean? = null,
  var _any: Element? = null,
) {
  /**
   * purpose and valueSet are mandatory. purpose!! throws NullPointerException when no code string
   * was decoded, and the !! after Canonical.of throws when that factory yields null. documentation
   * is wrapped as Markdown rather than a plain String. The remaining fields are optional, and
   * usage falls back to an empty list.
   */
  fun toModel(): ElementDefinition.Binding.Additional =
    ElementDefinition.Binding.Additional(
      id = id,
      extension = extension.orEmpty(),
      purpose = Enumeration.of(ElementDefinition.AdditionalBindingPurpose.fromCode(purpose!!), _purpose),
      valueSet = Canonical.of(valueSet, _valueSet)!!,
      documentation = Markdown.of(documentation, _documentation),
      shortDoco = dev.ohs.fhir.model.r5.String.of(shortDoco, _shortDoco),
      usage = usage.orEmpty(),
      any = dev.ohs.fhir.model.r5.Boolean.of(any, _any),
    )

  companion object {
    // purpose and valueSet are read without safe calls because the model holds them as non-null.
    // purpose's inner enum value can still be null, which leaves the code out while _purpose is
    // filled.
    fun fromModel(model: ElementDefinition.Binding.Additional): ElementDefinitionBindingAdditionalSurrogate =
      ElementDefinitionBindingAdditionalSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        purpose = model.purpose.value?.code,
        _purpose = model.purpose.toElement(),
        valueSet = model.valueSet.value,
        _valueSet = model.valueSet.toElement(),
        documentation = model.documentation?.value,
        _documentation = model.documentation?.toElement(),
        shortDoco = model.shortDoco?.value,
        _shortDoco = model.shortDoco?.toElement(),
        usage = model.usage.ifEmpty { null },
        any = model.any?.value,
        _any = model.any?.toElement(),
      )
  }
}
