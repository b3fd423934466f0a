/*
 * Converts a property value that may be one of several kinds (coded concept, quantity, date,
 * boolean, markdown, attachment or reference) to and from a flat serializable form with one
 * nullable field per kind. For each primitive kind, the raw value sits in the plain field and the
 * primitive's element data in the matching underscore field, as in FHIR JSON. fromModel fills the
 * fields from the model's as* accessors, and toModel hands all of them back to Value.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdministrableProductDefinition
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AdministrableProductDefinitionPropertyValueSurrogate(
        @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
        @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
        var valueDate: String? = null,
        var _valueDate: Element? = null,
        var valueBoolean: Boolean? = null,
        var _valueBoolean: Element? = null,
        var valueMarkdown: String? = null,
        var _valueMarkdown: Element? = null,
        @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
        @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
) {
    companion object {
        /**
         * Each as* result is chained with ?., so a kind whose accessor returns null leaves its
         * fields null. The date is kept as its string form, which toModel parses back with
         * FhirDate.fromString.
         */
        fun fromModel(model: AdministrableProductDefinition.Property.Value): AdministrableProductDefinitionPropertyValueSurrogate = AdministrableProductDefinitionPropertyValueSurrogate(model.asCodeableConcept()?.value,model.asQuantity()?.value,model.asDate()?.value?.value?.toString(),model.asDate()?.value?.toElement(),model.asBoolean()?.value?.value,model.asBoolean()?.value?.toElement(),model.asMarkdown()?.value?.value,model.asMarkdown()?.value?.toElement(),model.asAttachment()?.value,model.asReference()?.value)
    }

    /**
     * Date, boolean and markdown are rebuilt from their value and element pairs before all fields
     * go to Value.from. The !! throws NullPointerException whenever Value.from returns null.
     */
    fun toModel(): AdministrableProductDefinition.Property.Value = AdministrableProductDefinition.Property.Value.from(
            valueCodeableConcept,
            valueQuantity,
            Date.of(FhirDate.fromString(valueDate), _valueDate),
            dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
            Markdown.of(valueMarkdown, _valueMarkdown),
            valueAttachment,
            valueReference
    )!!
}
