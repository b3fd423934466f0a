/*
 * Maps a value set expansion parameter's choice value between its JSON shape and the model's Value
 * type. In JSON each allowed type has a primitive field plus an underscore-prefixed Element
 * sibling. Decoding fills this surrogate, and toModel then hands every wrapped pair to Value.from.
 * Encoding runs fromModel, where each as… accessor that returns null leaves that type's pair null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.ValueSet
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Each value/_value pair carries one candidate type's primitive and its Element metadata. The
 * decimal is read and written through DoubleSerializer.
 */
@Serializable
internal data class ValueSetExpansionParameterValueSurrogate(
    public var valueString: String? = null,
    public var _valueString : Element? = null,
    public var valueBoolean: Boolean? = null,
    public var _valueBoolean: Element? = null,
    public var valueInteger: Int? = null,
    public var _valueInteger: Element? = null,
    @Serializable(with = DoubleSerializer::class)
    public var valueDecimal: Double? = null,
    public var _valueDecimal: Element? = null,
    public var valueUri: String? = null,
    public var _valueUri: Element? = null,
    public var valueCode: String? = null,
    public var _valueCode : Element? = null,
    public var valueDateTime: String? = null,
    public var _valueDateTime : Element? = null,
) {
    /**
     * Builds a wrapper for each of the seven pairs and lets Value.from choose the result. The
     * trailing !! throws NullPointerException if from returns null.
     */
    fun toModel(): ValueSet.Expansion.Parameter.Value = ValueSet.Expansion.Parameter.Value.from(
        dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
        dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
        dev.ohs.fhir.model.r4.Integer.of(valueInteger, _valueInteger),
        Decimal.of(valueDecimal, _valueDecimal),
        Uri.of(valueUri, _valueUri),
        Code.of(valueCode, _valueCode),
        DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
    )!!

    companion object {
        fun fromModel(model: ValueSet.Expansion.Parameter.Value): ValueSetExpansionParameterValueSurrogate =
            with(model) {
                // The decimal is converted through its string form, for example "2.5" to 2.5. The
                // dateTime is kept as its toString text, which toModel parses back with
                // FhirDateTime.fromString.
                ValueSetExpansionParameterValueSurrogate(
                    valueString = asString()?.value?.value,
                    _valueString = asString()?.value?.toElement(),

                    valueBoolean = asBoolean()?.value?.value,
                    _valueBoolean = asBoolean()?.value?.toElement(),

                    valueInteger = asInteger()?.value?.value,
                    _valueInteger = asInteger()?.value?.toElement(),

                    valueDecimal = asDecimal()?.value?.value?.toString()?.toDouble(),
                    _valueDecimal = asDecimal()?.value?.toElement(),

                    valueUri = asUri()?.value?.value,
                    _valueUri = asUri()?.value?.toElement(),

                    valueCode = asCode()?.value?.value,
                    _valueCode = asCode()?.value?.toElement(),

                    valueDateTime = asDateTime()?.value?.value?.toString(),
                    _valueDateTime = asDateTime()?.value?.toElement(),
                )
            }
    }
}
