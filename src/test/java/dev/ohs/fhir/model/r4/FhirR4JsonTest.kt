/*
 * Exercises FhirR4Json, the FhirDate and FhirDateTime types, and FhirJsonTransformer. Bundle texts
 * are decoded, checked through typed accessors and encoded again. The output is compared with the
 * input as parsed JSON trees, then decoded once more and compared with the first object, so both
 * directions must keep every field. The inputs cover choice properties such as valueDecimal and
 * deceasedBoolean, underscore elements carrying an id or extensions, partial dates, and primitive
 * arrays with null entries beside their element arrays.
 */
package dev.ohs.fhir.model.r4

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Round trip of FHIR R4 JSON through FhirR4Json, date precision, and the choice-property
 * transformer.
 */
class FhirR4JsonTest {
  /**
   * Holds a Patient with element extensions on its birth date, an Observation whose status has
   * only an element id, and an AllergyIntolerance entry without id or fullUrl.
   */
  private val bundleJson = """
    {
      "resourceType": "Bundle",
      "id": "b1",
      "type": "collection",
      "entry": [
        {
          "fullUrl": "urn:uuid:6f1c1a0e-0000-4000-8000-000000000001",
          "resource": {
            "resourceType": "Patient",
            "id": "p1",
            "extension": [
              { "url": "http://example.org/weight", "valueDecimal": 72.5 },
              { "url": "http://example.org/nickname", "valueString": "Jo" }
            ],
            "active": true,
            "gender": "female",
            "birthDate": "1980-03",
            "_birthDate": {
              "extension": [ { "url": "http://example.org/approximate", "valueBoolean": true } ]
            },
            "deceasedBoolean": false
          }
        },
        {
          "resource": {
            "resourceType": "Observation",
            "id": "o1",
            "status": "final",
            "_status": { "id": "s1" },
            "code": { "coding": [ { "system": "http://loinc.org", "code": "29463-7" } ] },
            "subject": { "reference": "Patient/p1" },
            "effectiveDateTime": "2024-05",
            "issued": "2024-05-02T08:30:00.250+02:00",
            "valueQuantity": { "value": 72.25, "unit": "kg", "comparator": "<" }
          }
        },
        {
          "resource": {
            "resourceType": "AllergyIntolerance",
            "patient": { "reference": "Patient/p1" },
            "onsetDateTime": "2019",
            "reaction": [ { "manifestation": [ { "text": "rash" } ], "severity": "mild" } ]
          }
        }
      ]
    }
  """

  @Test
  fun bundleDecodesAndEncodesBackToTheSameJson() {
    val resource = FhirR4Json.decodeFromString(bundleJson)
    assertTrue(resource is Bundle)
    val bundle = resource as Bundle
    val patient = bundle.entry[0].resource as Patient
    // The year-month birth date keeps its precision instead of gaining a day.
    assertEquals("1980-03", patient.birthDate?.value.toString())
    // The _birthDate extension lands on the birthDate value itself.
    assertEquals(true, patient.birthDate?.extension?.single()?.value?.asBoolean()?.value?.value)
    assertEquals("72.5", patient.extension[0].value?.asDecimal()?.value?.value?.doubleValue(false).toString())
    val observation = bundle.entry[1].resource as Observation
    assertEquals("2024-05", observation.effective?.asDateTime()?.value?.value.toString())
    // The id from _status is attached to the status element.
    assertEquals("s1", observation.status.id)

    val encoded = FhirR4Json.encodeToString(bundle)
    // Comparing parsed trees ignores whitespace and key order, but every key and value must come
    // back, the underscore objects included.
    assertEquals(Json.parseToJsonElement(bundleJson), Json.parseToJsonElement(encoded))
    // Decoding the encoded text must give an equal bundle.
    assertEquals(bundle, FhirR4Json.decodeFromString(encoded))
  }

  @Test
  fun dateTimeAndDateKeepTheirPrecision() {
    // Each form must print back as written: a year, a year-month, a full date, "Z" and "+00:00"
    // kept apart, and the fraction .250 with its trailing zero.
    for (text in listOf("2024", "2024-05", "2024-05-02", "2024-05-02T08:30:00Z", "2024-05-02T08:30:00+00:00", "2024-05-02T08:30:00.250+02:00")) {
      assertEquals(text, FhirDateTime.fromString(text).toString())
    }
    // Partial texts decode to distinct precision types.
    assertTrue(FhirDateTime.fromString("2024-05") is FhirDateTime.YearMonth)
    // A null text gives null rather than throwing.
    assertEquals(null, FhirDateTime.fromString(null))
    for (text in listOf("1980", "1980-03", "1980-03-15")) {
      assertEquals(text, FhirDate.fromString(text).toString())
    }
    assertTrue(FhirDate.fromString("1980") is FhirDate.Year)
  }

  @Test
  fun transformerLeavesSiblingFieldsThatOnlyLookLikeChoices() {
    // valueSet shares the "value" prefix but is not a choice of it.
    val flat = JsonObject(
      mapOf(
        "valueSet" to JsonPrimitive("http://example.org/vs"),
        "valueString" to JsonPrimitive("a"),
        "_valueString" to JsonObject(mapOf("id" to JsonPrimitive("x"))),
      )
    )
    // Unflattening for the choice name "value" moves valueString and its _valueString sibling into
    // one nested "value" object and leaves valueSet where it was.
    val nested = FhirJsonTransformer.unflatten(flat, listOf("value"))
    assertEquals(setOf("valueSet", "value"), nested.keys)
    assertEquals(setOf("valueString", "_valueString"), nested["value"]!!.jsonObject.keys)
    // Flattening the nested form gives back the flat object exactly.
    assertEquals(flat, FhirJsonTransformer.flatten(nested, listOf("value")))
  }

  /**
   * A data-absent-reason extension, reused below as the only content of element entries.
   */
  private val absent = """{ "url": "http://hl7.org/fhir/StructureDefinition/data-absent-reason", "valueCode": "unknown" }"""

  // Primitive list entries (and required primitives) that carry only their element: no code.
  private val elementOnlyJson = """
    {
      "resourceType": "Bundle",
      "type": "collection",
      "entry": [
        { "resource": {
            "resourceType": "AllergyIntolerance",
            "category": [ "food", null ],
            "_category": [ null, { "extension": [ $absent ] } ],
            "patient": { "reference": "Patient/p1" } } },
        { "resource": {
            "resourceType": "ImplementationGuide",
            "url": "http://example.org/ig",
            "name": "Ig",
            "status": "draft",
            "packageId": "example.ig",
            "fhirVersion": [ "4.0.1" ],
            "definition": {
              "resource": [ { "reference": { "reference": "Patient/p1" }, "fhirVersion": [ "4.0.1", null ], "_fhirVersion": [ null, { "extension": [ $absent ] } ] } ]
            } } },
        { "resource": {
            "resourceType": "Location",
            "hoursOfOperation": [ { "daysOfWeek": [ "mon", null ], "_daysOfWeek": [ { "id": "d1" }, { "extension": [ $absent ] } ] } ] } },
        { "resource": {
            "resourceType": "ObservationDefinition",
            "code": { "text": "weight" },
            "permittedDataType": [ "Quantity", null ],
            "_permittedDataType": [ { "id": "t1" }, { "extension": [ $absent ] } ] } },
        { "resource": {
            "resourceType": "Evidence",
            "_status": { "extension": [ $absent ] },
            "exposureBackground": { "reference": "Group/g1" } } },
        { "resource": {
            "resourceType": "InsurancePlan",
            "extension": [ { "url": "http://example.org/note", "valueString": "x" } ],
            "identifier": [ { "value": "ip1" } ],
            "type": [ { "text": "medical" } ],
            "coverageArea": [ { "reference": "Location/l1" } ] } }
      ]
    }
  """

  @Test
  fun entriesWithOnlyAnElementDecodeAndEncodeBack() {
    // The bundle has primitive arrays with null where only the matching underscore entry has
    // content, and present values paired with an element id.
    val bundle = FhirR4Json.decodeFromString(elementOnlyJson) as Bundle
    val allergy = bundle.entry[0].resource as AllergyIntolerance
    // The null category entry still becomes an element, holding only its extension.
    assertEquals(null, allergy.category[1].value)
    assertEquals(1, allergy.category[1].extension.size)
    val hours = (bundle.entry[2].resource as Location).hoursOfOperation.single()
    // Positions are kept: the second day decodes with no code.
    assertEquals(listOf("mon", null), hours.daysOfWeek.map { it.value?.code })

    val encoded = FhirR4Json.encodeToString(bundle)
    // Re-encoding must write the nulls and the underscore arrays back where they were.
    assertEquals(Json.parseToJsonElement(elementOnlyJson), Json.parseToJsonElement(encoded))
    assertEquals(bundle, FhirR4Json.decodeFromString(encoded))

    // A null entry in _number: FHIR JSON's form for a number without id or extensions.
    val contract = FhirR4Json.decodeFromString("""
      { "resourceType": "Contract",
        "term": [ { "offer": { "text": "o" },
          "securityLabel": [ { "number": [ 1, 2 ], "_number": [ null, { "id": "n2" } ], "classification": { "code": "R" } } ] } ] }
    """) as Contract
    // The second number's id comes from the second _number entry; the leading null stands for the
    // first number having no element content.
    assertEquals("n2", contract.term.single().securityLabel.single().number[1].id)
    // A round trip through text keeps the contract equal.
    assertEquals(contract, FhirR4Json.decodeFromString(FhirR4Json.encodeToString(contract)))
  }
}
