/*
 * Converts a HumanName to and from a serializable shape where each primitive value and its element
 * data sit in parallel fields, following the FHIR JSON underscore convention. toModel merges each
 * value and element pair back into model String or Enumeration objects, and fromModel splits them
 * apart again. The repeated fields given, prefix and suffix travel as index-aligned value and
 * element lists. fromModel leaves out any list whose entries are all null, and toModel pads a
 * missing side with nulls so pairing still works.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [HumanName] that keeps primitive values and their element data
 * (the underscore-prefixed fields) apart.
 */
@Serializable
internal data class HumanNameSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var use: String? = null,
    var _use: Element? = null,
    var text: String? = null,
    var _text: Element? = null,
    var family: String? = null,
    var _family: Element? = null,
    var given: List<String?>? = null,
    var _given: List<Element?>? = null,
    var prefix: List<String?>? = null,
    var _prefix: List<Element?>? = null,
    var suffix: List<String?>? = null,
    var _suffix: List<Element?>? = null,
    @Serializable(with = PeriodSerializer::class) var period: Period? = null,
) {
    /**
     * For the use field, a code is decoded through NameUse.fromCode only when use is present, so
     * _use without use is dropped. The list fields zip values with elements by index, and zip
     * stops at the shorter list when both are present. For example, given=["A","B"] with no _given
     * pairs as (A,null) and (B,null). The !! requires String.of to return non-null for each pair;
     * a null result throws.
     */
    fun toModel(): HumanName =
        HumanName(
            id = id,
            extension = extension ?: emptyList(),
            use = use?.let { Enumeration.of(HumanName.NameUse.fromCode(it), _use) },
            text = dev.ohs.fhir.model.r4b.String.of(text, _text),
            family = dev.ohs.fhir.model.r4b.String.of(family, _family),
            given =
                if (given == null && _given == null) {
                    // When both sides are absent the result is empty, and this check also keeps
                    // the !! on the padding branch from seeing a null.
                    emptyList()
                } else {
                    (given ?: List(_given!!.size) { null })
                        .zip(_given ?: List(given!!.size) { null })
                        .map { (v, e) ->
                            dev.ohs.fhir.model.r4b.String.of(
                                v,
                                e,
                            )!!
                        }
                        .toList()
                },
            prefix =
                if (prefix == null && _prefix == null) {
                    // This branch does the same padding and zipping as given, but for prefix and
                    // _prefix.
                    emptyList()
                } else {
                    (prefix ?: List(_prefix!!.size) { null })
                        .zip(_prefix ?: List(prefix!!.size) { null })
                        .map { (v, e) ->
                            dev.ohs.fhir.model.r4b.String.of(
                                v,
                                e,
                            )!!
                        }
                        .toList()
                },
            suffix =
                if (suffix == null && _suffix == null) {
                    // This branch does the same padding and zipping as given, but for suffix and
                    // _suffix.
                    emptyList()
                } else {
                    (suffix ?: List(_suffix!!.size) { null })
                        .zip(_suffix ?: List(suffix!!.size) { null })
                        .map { (v, e) ->
                            dev.ohs.fhir.model.r4b.String.of(
                                v,
                                e,
                            )!!
                        }
                        .toList()
                },
            period = period,
        )

    /**
     * Holds the model-to-surrogate direction that mirrors toModel.
     */
    companion object {
        // An empty extension list becomes null. Each list field is kept only if at least one entry
        // is non-null. In an element list that is kept, null slots become an empty Element so the
        // indexes still match the value list. For example, two given names where only the second
        // has element data give _given=[Element(), e2]. If neither has element data, _given is
        // null.
        fun fromModel(model: HumanName): HumanNameSurrogate =
            HumanNameSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                use = model.use?.value?.code,
                _use = model.use?.toElement(),
                text = model.text?.value,
                _text = model.text?.toElement(),
                family = model.family?.value,
                _family = model.family?.toElement(),
                given =
                    model.given
                        .map { it.value }
                        .toList()
                        .takeIf { it.any { it != null } },
                _given =
                    model.given
                        .map { it.toElement() }
                        .takeIf { it.any { it != null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                prefix =
                    model.prefix
                        .map { it.value }
                        .toList()
                        .takeIf { it.any { it != null } },
                _prefix =
                    model.prefix
                        .map { it.toElement() }
                        .takeIf { it.any { it != null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                suffix =
                    model.suffix
                        .map { it.value }
                        .toList()
                        .takeIf { it.any { it != null } },
                _suffix =
                    model.suffix
                        .map { it.toElement() }
                        .takeIf { it.any { it != null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                period = model.period,
            )
    }
}
